/*
 * Fills the main screen's two promo slots, each with an app picked at random from its list. A pick
 * stores the app's trimmed name, package and icon URL on the activity and shows the name. The icon
 * loads through imageLoader only when its URL is not empty; an empty list or an empty URL hides
 * the slot. The left and right submit listeners later read the stored name and package.
 */
package com.vn.ralvitia.photocollege;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.vn.ralvitia.photocollege.exit.ExitAppItem;
import com.vn.ralvitia.photocollege.exit.ExitAppItemB;
import com.vn.ralvitia.photocollege.exit.RateAppDialog;

import java.util.Random;

/**
 * Message 0 fills the left promo slot from leftApps and may start loading the right list; 1 fills
 * the right slot from rightApps. Other codes are ignored.
 */
class RandomMessageHandler extends Handler
{
	final MainActivity activity;

	RandomMessageHandler(MainActivity mainactivity)
	{
		activity = mainactivity;
	}

	public void handleMessage(Message message)
	{
		int randomNo = 0;
		int lowerLimit;
		int upperLimit;
		Random random ;
		switch(message.what)
		{
		default:
			break;
		case 0:
			if(activity.leftApps.size() > 0)
			{
				// The shared layout is shown whenever a list has items, and nothing here hides it
				// again.
				activity.homeStaticLayout.setVisibility(View.VISIBLE);
				lowerLimit = 0;
				upperLimit = -1 + activity.leftApps.size();
				random = new Random();
				// The range is 0 to size - 1, so this equals nextInt(size). For example, size 3
				// yields 0, 1 or 2.
				randomNo = lowerLimit + random.nextInt((1 + upperLimit) - lowerLimit);
				Log.e("Left Random No ::", String.valueOf(randomNo));
				// Items are cast to ExitAppItem, and name, packageName and iconUrl must be
				// non-null because each is trimmed.
				activity.leftAppName = ((ExitAppItem)activity.leftApps.get(randomNo)).name.trim();
				activity.leftPackageName = ((ExitAppItem)activity.leftApps.get(randomNo)).packageName.trim();
				activity.leftIconUrl = ((ExitAppItem)activity.leftApps.get(randomNo)).iconUrl.trim();
				activity.appNameTextOne.setText(activity.leftAppName);
				if(activity.leftIconUrl.length() > 0)
				{
					activity.appLayoutOne.setVisibility(View.VISIBLE);
					activity.imageLoader.displayImage(activity.leftIconUrl, activity.iconImageOne, activity.displayImageOptions);
				} else
				{
					activity.appLayoutOne.setVisibility(View.GONE);
				}
			} else
			{
				// With an empty list, the previously stored left name and package are left
				// unchanged.
				activity.appLayoutOne.setVisibility(View.GONE);
			}
			// The right list loads only with a network connection, and only on message 0.
			if(RateAppDialog.isNetworkAvailable(activity))
			{
				// Each message 0 on a network starts a new task and replaces the stored reference
				// to the previous one.
				activity.rightLoadTask = new LoadAdTask(activity);
				activity.rightLoadTask.execute(new String[0]);
			}
			break;
		case 1:
			// This mirrors message 0 with ExitAppItemB and the right-side views, but starts no
			// further loading.
			if(activity.rightApps.size() > 0)
			{
				activity.homeStaticLayout.setVisibility(View.VISIBLE);
				lowerLimit = 0;
				upperLimit = -1 + activity.rightApps.size();
				random = new Random();
				randomNo = lowerLimit + random.nextInt((1 + upperLimit) - lowerLimit);
				Log.e("Right Random No ::", String.valueOf(randomNo));
				activity.rightAppName = ((ExitAppItemB)activity.rightApps.get(randomNo)).name.trim();
				activity.rightPackageName = ((ExitAppItemB)activity.rightApps.get(randomNo)).packageName.trim();
				activity.rightIconUrl = ((ExitAppItemB)activity.rightApps.get(randomNo)).iconUrl.trim();
				activity.appNameTextTwo.setText(activity.rightAppName);
				if(activity.rightIconUrl.length() > 0)
				{
					activity.appLayoutTwo.setVisibility(View.VISIBLE);
					activity.imageLoader.displayImage(activity.rightIconUrl, activity.iconImageTwo, activity.displayImageOptions);
				} else
				{
					activity.appLayoutTwo.setVisibility(View.GONE);
				}
			} else
			{
				// With an empty list, the previously stored right name and package are left
				// unchanged.
				activity.appLayoutTwo.setVisibility(View.GONE);
			}
			break;
		}
	}
}
