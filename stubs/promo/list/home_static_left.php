{
 "data": [
  {
   "app_name": "Sketch Pad",
   "package_name": "com.promo.sketchpad",
   "app_icon": "http://127.0.0.1:8642/icons/sketch_pad.png"
  },
  {
   "app_name": "Color Notes",
   "package_name": "com.promo.colornotes",
   "app_icon": "http://127.0.0.1:8642/icons/color_notes.png"
  },
  {
   "app_name": "Photo Frames",
   "package_name": "com.vn.ralvitia.photocollege",
   "app_icon": "http://127.0.0.1:8642/icons/photo_frames.png"
  }
 ]
}
