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
 * Message 0 fills the left promo slot from thumbnails and may start an ad load; 1 fills the right
 * slot from collageItems. Other codes are ignored.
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
			if(activity.thumbnails.size() > 0)
			{
				activity.homeStaticLayout.setVisibility(View.VISIBLE);
				lowerLimit = 0;
				upperLimit = -1 + activity.thumbnails.size();
				random = new Random();
				// Draws an index in 0..size-1; with size 3 nextInt(3) gives 0, 1 or 2.
				randomNo = lowerLimit + random.nextInt((1 + upperLimit) - lowerLimit);
				Log.e("Left Random No ::", String.valueOf(randomNo));
				activity.appNameOne = ((ExitAppItem)activity.thumbnails.get(randomNo)).name.trim();
				activity.appNameTwo = ((ExitAppItem)activity.thumbnails.get(randomNo)).packageName.trim();
				activity.appNameThree = ((ExitAppItem)activity.thumbnails.get(randomNo)).iconUrl.trim();
				activity.appNameTextOne.setText(activity.appNameOne);
				// The icon is loaded only for a non-empty URL; otherwise the slot is hidden.
				if(activity.appNameThree.length() > 0)
				{
					activity.appLayoutOne.setVisibility(View.VISIBLE);
					activity.imageLoader.displayImage(activity.appNameThree, activity.iconImageOne, activity.displayImageOptions);
				} else
				{
					activity.appLayoutOne.setVisibility(View.GONE);
				}
			} else
			{
				activity.appLayoutOne.setVisibility(View.GONE);
			}
			// Ads load only with a network connection, and only on message 0.
			if(RateAppDialog.isNetworkAvailable(activity))
			{
				activity.adsHelper = new LoadAdTask(activity);
				activity.adsHelper.execute(new String[0]);
			}
			break;
		case 1:
			if(activity.collageItems.size() > 0)
			{
				activity.homeStaticLayout.setVisibility(View.VISIBLE);
				lowerLimit = 0;
				upperLimit = -1 + activity.collageItems.size();
				random = new Random();
				randomNo = lowerLimit + random.nextInt((1 + upperLimit) - lowerLimit);
				Log.e("Right Random No ::", String.valueOf(randomNo));
				activity.appNameFour = ((ExitAppItemB)activity.collageItems.get(randomNo)).name.trim();
				activity.appNameFive = ((ExitAppItemB)activity.collageItems.get(randomNo)).packageName.trim();
				activity.appNameSix = ((ExitAppItemB)activity.collageItems.get(randomNo)).iconUrl.trim();
				activity.appNameTextTwo.setText(activity.appNameFour);
				if(activity.appNameSix.length() > 0)
				{
					activity.appLayoutTwo.setVisibility(View.VISIBLE);
					activity.imageLoader.displayImage(activity.appNameSix, activity.iconImageTwo, activity.displayImageOptions);
				} else
				{
					activity.appLayoutTwo.setVisibility(View.GONE);
				}
			} else
			{
				activity.appLayoutTwo.setVisibility(View.GONE);
			}
			break;
		}
	}
}
