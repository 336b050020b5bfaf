// Stand-in for the cn.Ragnarok BitmapFilter library (its original needs native code): plain Java pixel loops.
package cn.Ragnarok;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Random;

public class BitmapFilter {

    /**
     * Returns a new bitmap in style 1 to 19; options are numbers (Integer or Double) and absent ones take
     * a default. Any other style returns the bitmap itself.
     */
    public static Bitmap changeStyle(Bitmap bitmap, int styleNo, Object... options) {
        if (styleNo < 1 || styleNo > 19) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight(), n = w * h;
        int[] p = new int[n];
        bitmap.getPixels(p, 0, w, 0, 0, w, h);
        int[] out = new int[n];
        switch (styleNo) {
            case 1: // gray scale
                out = gray(p);
                break;
            case 2: // relief: brightness difference from the upper-left neighbour, around mid gray
                for (int i = 0; i < n; i++) {
                    int d = i >= w && i % w > 0 ? p[i - w - 1] : p[i];
                    int v = 128 + 2 * (luma(p[i]) - luma(d));
                    out[i] = rgb(v, v, v);
                }
                break;
            case 3: // average blur over a square mask of the given size
                int half = (int) num(options, 0, 5) / 2;
                out = blur(p, w, h, half, half);
                break;
            case 4: // oil painting
                out = oil(p, w, h, (int) num(options, 0, 5));
                break;
            case 5: // neon: edges glow in the given colour on black
                int[] glowEdges = edges(gray(p), w, h);
                double er = num(options, 0, 255), eg = num(options, 1, 0), eb = num(options, 2, 255);
                for (int i = 0; i < n; i++) {
                    double k = glowEdges[i] / 255.0;
                    out[i] = rgb(er * k, eg * k, eb * k);
                }
                break;
            case 6: // pixelate: each block takes the colour at its centre
                int size = Math.max(1, (int) num(options, 0, 10));
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        out[y * w + x] = p[Math.min(h - 1, y / size * size + size / 2) * w
                                + Math.min(w - 1, x / size * size + size / 2)];
                    }
                }
                break;
            case 7: // old TV: every other line darker, and noise
                Random random = new Random();
                for (int i = 0; i < n; i++) {
                    double k = i / w % 2 == 0 ? 0.6 : 1;
                    int noise = random.nextInt(81) - 40;
                    out[i] = rgb(red(p[i]) * k + noise, green(p[i]) * k + noise, blue(p[i]) * k + noise);
                }
                break;
            case 8: // invert, keeping alpha
                for (int i = 0; i < n; i++) {
                    out[i] = p[i] ^ 0x00FFFFFF;
                }
                break;
            case 9: // block: black or white by brightness
                for (int i = 0; i < n; i++) {
                    out[i] = luma(p[i]) < 128 ? 0xFF000000 : 0xFFFFFFFF;
                }
                break;
            case 10: // old photo: sepia tone
                for (int i = 0; i < n; i++) {
                    int r = red(p[i]), g = green(p[i]), b = blue(p[i]);
                    out[i] = rgb(0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b,
                            0.272 * r + 0.534 * g + 0.131 * b);
                }
                break;
            case 11: // sharpen
                out = unsharp(p, w, h, 1, 1);
                break;
            case 12: // light: brighter inside the circle, most at its centre
                double lx = num(options, 0, w / 2), ly = num(options, 1, h / 2);
                double lr = num(options, 2, Math.min(w, h) / 2);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        double d = Math.hypot(x - lx, y - ly), add = d < lr ? 150 * (1 - d / lr) : 0;
                        int c = p[y * w + x];
                        out[y * w + x] = rgb(red(c) + add, green(c) + add, blue(c) + add);
                    }
                }
                break;
            case 13: // lomo: darker beyond the radius from the centre, darkest in the corners
                double radius = num(options, 0, Math.min(w, h) / 2);
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        double d = Math.hypot(x - w / 2.0, y - h / 2.0);
                        double k = d <= radius ? 1 : Math.max(0, 1 - (d - radius) / radius);
                        int c = p[y * w + x];
                        out[y * w + x] = rgb(red(c) * k, green(c) * k, blue(c) * k);
                    }
                }
                break;
            case 14: // HDR: stronger local contrast against a wide blur
                out = unsharp(p, w, h, 10, 0.8);
                break;
            case 15: // Gaussian blur
                out = gaussian(p, w, h, num(options, 0, 1));
                break;
            case 16: // soft glow: the blurred image screened over the original
                int[] glow = gaussian(p, w, h, num(options, 0, 0.6));
                for (int i = 0; i < n; i++) {
                    out[i] = rgb(screen(red(p[i]), red(glow[i])), screen(green(p[i]), green(glow[i])),
                            screen(blue(p[i]), blue(glow[i])));
                }
                break;
            case 17: // sketch: dark pencil lines where the gray image has edges, on white
                int[] lines = edges(gray(p), w, h);
                for (int i = 0; i < n; i++) {
                    int v = 255 - lines[i];
                    out[i] = rgb(v, v, v);
                }
                break;
            case 18: // motion blur: smeared by the x and y speeds
                out = blur(p, w, h, (int) num(options, 0, 10), (int) num(options, 1, 1));
                break;
            case 19: // Gotham: half desaturated, higher contrast, cooled towards blue
                for (int i = 0; i < n; i++) {
                    int l = luma(p[i]);
                    out[i] = rgb(contrast((red(p[i]) + l) / 2) - 10, contrast((green(p[i]) + l) / 2),
                            contrast((blue(p[i]) + l) / 2) + 25);
                }
                break;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    static double num(Object[] options, int index, double fallback) {
        return index < options.length ? ((Number) options[index]).doubleValue() : fallback;
    }

    static int red(int c) {
        return c >> 16 & 255;
    }

    static int green(int c) {
        return c >> 8 & 255;
    }

    static int blue(int c) {
        return c & 255;
    }

    static int luma(int c) {
        return (299 * red(c) + 587 * green(c) + 114 * blue(c)) / 1000;
    }

    static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    static int rgb(double r, double g, double b) {
        return 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    static double screen(int a, int b) {
        return 255 - (255 - a) * (255 - b) / 255.0;
    }

    static double contrast(int v) {
        return (v - 128) * 1.4 + 128;
    }

    static int[] gray(int[] p) {
        int[] out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            int v = luma(p[i]);
            out[i] = rgb(v, v, v);
        }
        return out;
    }

    // Edge strength 0-255 of a gray image, from the differences to the right and lower neighbours.
    static int[] edges(int[] gray, int w, int h) {
        int[] out = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            int c = blue(gray[i]);
            int right = i % w < w - 1 ? blue(gray[i + 1]) : c, down = i + w < gray.length ? blue(gray[i + w]) : c;
            out[i] = Math.min(255, 4 * (Math.abs(c - right) + Math.abs(c - down)));
        }
        return out;
    }

    // Box blur of radius rx across and ry down, as two one-dimensional passes.
    static int[] blur(int[] p, int w, int h, int rx, int ry) {
        return boxPass(boxPass(p, h, w, w, 1, rx), w, h, 1, w, ry);
    }

    // Running mean over 2r+1 pixels along each line (edges repeated), so the cost does not grow with r.
    static int[] boxPass(int[] p, int lines, int length, int lineStep, int step, int r) {
        int[] out = new int[p.length];
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep, sr = 0, sg = 0, sb = 0;
            for (int k = -r; k <= r; k++) {
                int c = p[base + Math.max(0, Math.min(length - 1, k)) * step];
                sr += red(c);
                sg += green(c);
                sb += blue(c);
            }
            for (int k = 0; k < length; k++) {
                out[base + k * step] = rgb(sr / size, sg / size, sb / size);
                int gone = p[base + Math.max(0, k - r) * step], come = p[base + Math.min(length - 1, k + r + 1) * step];
                sr += red(come) - red(gone);
                sg += green(come) - green(gone);
                sb += blue(come) - blue(gone);
            }
        }
        return out;
    }

    // Three box passes of radius r spread like a Gaussian with sigma squared r(r+1).
    static int[] gaussian(int[] p, int w, int h, double sigma) {
        int r = Math.max(1, (int) Math.round(Math.sqrt(sigma * sigma + 0.25) - 0.5));
        return blur(blur(blur(p, w, h, r, r), w, h, r, r), w, h, r, r);
    }

    // Adds amount times the difference from a blur of radius r.
    static int[] unsharp(int[] p, int w, int h, int r, double amount) {
        int[] soft = blur(p, w, h, r, r), out = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            out[i] = rgb(red(p[i]) + (red(p[i]) - red(soft[i])) * amount,
                    green(p[i]) + (green(p[i]) - green(soft[i])) * amount,
                    blue(p[i]) + (blue(p[i]) - blue(soft[i])) * amount);
        }
        return out;
    }

    // Each pixel takes the mean colour of the most common of 20 brightness levels around it.
    static int[] oil(int[] p, int w, int h, int radius) {
        int[] out = new int[p.length], level = new int[p.length];
        int[] count = new int[20], sr = new int[20], sg = new int[20], sb = new int[20];
        for (int i = 0; i < p.length; i++) {
            level[i] = luma(p[i]) * 19 / 255;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                Arrays.fill(count, 0);
                Arrays.fill(sr, 0);
                Arrays.fill(sg, 0);
                Arrays.fill(sb, 0);
                for (int j = Math.max(0, y - radius); j <= Math.min(h - 1, y + radius); j++) {
                    for (int i = j * w + Math.max(0, x - radius); i <= j * w + Math.min(w - 1, x + radius); i++) {
                        count[level[i]]++;
                        sr[level[i]] += red(p[i]);
                        sg[level[i]] += green(p[i]);
                        sb[level[i]] += blue(p[i]);
                    }
                }
                int best = 0;
                for (int l = 1; l < 20; l++) {
                    if (count[l] > count[best]) {
                        best = l;
                    }
                }
                out[y * w + x] = rgb(sr[best] / count[best], sg[best] / count[best], sb[best] / count[best]);
            }
        }
        return out;
    }
}
