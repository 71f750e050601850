// Stand-in for the Belmetix ad SDK's ad view, which no registry here serves. It is an empty view
// that layouts can hold; it shows no ad.
package com.belmetix.mobile.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
