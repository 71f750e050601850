package com.QuadeLin.KSUtilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws a KSSurfaceViewData onto the surface. It registers itself for its own holder's events and
 * runs an AnimationThread only between surfaceCreated() and surfaceDestroyed().
 */
public class KSSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
	/*-------------------------------------------------------------------------
	 * MEMBER VARIABLES
	/*-----------------------------------------------------------------------*/
	// Diagnostics
	private final String DIAG_SURFACE_VIEW = "SURFACE_VIEW";

	// Thread that performs the animation
	protected AnimationThread m_AnimationThread = null;

	// Data to be displayed by the KSSurfaceView
	protected KSSurfaceViewData m_SurfaceViewData = null;

	// User defined states
	private static final int RUNNING = 0;
	/**
	 * PAUSED means the surface was destroyed and the old thread has ended. A Java Thread cannot be
	 * started twice, so surfaceCreated() builds a new one in this state.
	 */
	private static final int PAUSED = 1;

	// Stores the current state of the thread
	protected int m_nCurrentState = RUNNING;

	/*-------------------------------------------------------------------------
	 * Method: KSSurfaceView() Constructor for when view is inflated from an XML
	 * file
	 * 
	 * @param context: Interface to application environment. Allows access to
	 * application resources.
	 * @param attributeSet: Contains the attributes specified in the XML tag for
	 * this view.
	/*-----------------------------------------------------------------------*/
	public KSSurfaceView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		// Both constructors end here, so the data, the holder callback and the first thread exist
		// before any surface event arrives.
		initialize();
	}

	/*-------------------------------------------------------------------------
	 * Method: KSSurfaceView() Constructor for when the surface view is created
	 * programmatically
	 * 
	 * @param context: Interface to application environment. Allows access to
	 * application resources.
	/*-----------------------------------------------------------------------*/
	public KSSurfaceView(Context context)
	{
		super(context);
		initialize();
	}

	/*-------------------------------------------------------------------------
	 * Method: initialize() Perform the functions necessary to initialize an
	 * instance of this class.
	/*-----------------------------------------------------------------------*/
	private void initialize()
	{
		KSDiagnostics.log(DIAG_SURFACE_VIEW,
				"initialize(): Creating new surface view");

		// Create new surface view data
		m_SurfaceViewData = new KSSurfaceViewData();

		// Register the class that will respond to the surface events
		getHolder().addCallback(this);

		// Create new animation thread
		m_AnimationThread = new AnimationThread(getHolder(), this);

		// Make sure the view can receive focus
		setFocusable(true);
	}

	/*-------------------------------------------------------------------------
	 * Method: updateSprites()
	 * 
	 * Description: Goes through the sprites stored in this view, and updates
	 * them using the current system clock time.
	 * 
	 * @param lTimer: Current timer value (from the system clock)
	/*-----------------------------------------------------------------------*/
	public void updateSprites(long lTimer)
	{
		// The caller's one clock reading is used for every sprite, so all of them compare against
		// the same time in this pass.
		// The count and each sprite are fetched through separate synchronized calls. The data
		// object's lock is not held for the whole loop.
		for (int i = 0; i < m_SurfaceViewData.getSpriteCount(); ++i)
		{
			KSSprite2D sprite = m_SurfaceViewData.getSprite(i);
			sprite.update(lTimer);
		}
	}

	/*-------------------------------------------------------------------------
	 * Method: onDraw() Draws the sprites that the surface view is responsible
	 * for on the platforms LCD.
	 * 
	 * @param canvas: Reference to the Canvas upon which the control will be
	 * painted.
	/*-----------------------------------------------------------------------*/
	@Override
	public void onDraw(Canvas canvas)
	{
		// Clear the screen with black
		canvas.drawColor(Color.BLACK);

		// Draw the background
		KSSprite2D background = m_SurfaceViewData.getBackgroundSprite();
		// Draw order sets the layering. After the black clear come the background, then the
		// sprites in list order, then the text on top.
		if (background != null)
		{
			int nImageID = background.getImageID();
			// getResource() prefers a resized bitmap over the raw one. If neither exists, nothing
			// is drawn.
			Bitmap bitmap = m_SurfaceViewData.getResource(nImageID);
			
			if (bitmap != null)
				background.draw(canvas, bitmap);
		}

		// Draw all the sprites to the screen
		for (int i = 0; i < m_SurfaceViewData.getSpriteCount(); ++i)
		{
			KSSprite2D sprite = m_SurfaceViewData.getSprite(i);

			// If the sprite is defined then paint it
			if (sprite != null)
			{
				int nImageID = sprite.getImageID();
				Bitmap bitmap = m_SurfaceViewData.getResource(nImageID);

				if (bitmap != null)
					sprite.draw(canvas, bitmap);
			}
		}

		// Draw all the texts to the screen
		for (int i = 0; i < m_SurfaceViewData.getTextCount(); ++i)
		{
			KSText2D text = m_SurfaceViewData.getText(i);
			
			// If the text is defined then paint it
			if (text != null)
				text.draw(canvas);
		}
	}

	/*-------------------------------------------------------------------------
	 * Method: surfaceChanged() Called when the size of the surface changes. It
	 * gives the size of the new surface.
	 * 
	 * @param holder: Specifies the holder of the surface whose size has
	 * changed.
	 * @param format: The new surface format
	 * @param width: The new surface width
	 * @param height: The new surface height
	/*-----------------------------------------------------------------------*/
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
	}

	/*-------------------------------------------------------------------------
	 * Method: surfaceCreated() Called immediately after the surface is first
	 * created.
	 * 
	 * @param holder: Specifies the holder of the Surface.
	/*-----------------------------------------------------------------------*/
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// Check to see if the thread needs to be recreated
		if (m_nCurrentState == PAUSED)
			m_AnimationThread = new AnimationThread(getHolder(), this);

		// Start the thread
		m_AnimationThread.start();
		// Marks the thread as running, so a later surfaceCreated() reuses it only if no destroy
		// came in between.
		m_nCurrentState = RUNNING;
	}

	/*-------------------------------------------------------------------------
	 * Method: surfaceDestroyed() Called immediately before a surface is being
	 * destroyed. After returning from this call the callback obj. may not
	 * access the surface.
	 * 
	 * @param holder: Specifies the holder of the Surface. MAY NOT ACCESS THE
	 * SURFACE AFTER THIS
	/*-----------------------------------------------------------------------*/
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Set the current state to PAUSED
		m_nCurrentState = PAUSED;

		// Kill the renderer thread. Loop until the thread is dead.
		boolean bRetry = true;
		// The surface may not be touched after this returns, so the loop asks the thread to shut
		// down until it is dead, then joins it. An interrupt is ignored and the loop goes on.
		while (bRetry)
			try
			{
				if (m_AnimationThread.isAlive() == false)
				{
					m_AnimationThread.join();
					bRetry = false;
				} else
				{
					m_AnimationThread.shutdown();
				}
			} catch (InterruptedException e)
			{
			}
	}

	/*-------------------------------------------------------------------------
	 * Method: getSurfaceViewData()
	/*-----------------------------------------------------------------------*/
	public synchronized KSSurfaceViewData getSurfaceViewData()
	{
		// Both accessors lock the view, not the data object they hand out.
		return m_SurfaceViewData;
	}

	/*-------------------------------------------------------------------------
	 * Method: setSurfaceViewData()
	/*-----------------------------------------------------------------------*/
	public synchronized void setSurfaceViewData(KSSurfaceViewData data)
	{
		m_SurfaceViewData = data;
	}

} // end KSSurfaceView.java
