package com.QuadeLin.KSUtilities;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * AnimationThread is the thread for the KSSurfaceView's drawing and updating of sprites
 */
public class AnimationThread extends Thread
{
	private SurfaceHolder m_SurfaceHolder = null;
	private KSSurfaceView m_SurfaceView = null;
	
	private long m_lTimer = 0;
	
	private boolean m_bDraw = false;
	private boolean m_bShutDown = false;
	
	/**
	 * AnimationThread Constructor - Sets up the needed resources for the thread. The surface
	 * holder is needed in order to get a lock on the surface of the SurfaceView for drawing.
	 * In order to send draw commands to the KSSurfaceView, we need a reference to it.
	 */
	protected AnimationThread(SurfaceHolder surfaceHolder, KSSurfaceView surfaceView)
	{
		m_SurfaceHolder = surfaceHolder;
		m_SurfaceView = surfaceView;
	}

	/**
	 * Loops until shutdown() is called. Each draw() call produces at most one update-and-draw
	 * pass, and the thread waits between passes.
	 */
	@Override
	public void run()
	{
		while (!m_bShutDown)
		{
			if (m_bDraw)
			{
				Canvas canvas = null;	
				// Cleared before the frame, so a draw() asked for while it is drawn gets a pass of
				// its own.
				m_bDraw = false;
				try 
				{
		            // The time is taken once per frame and passed to updateSprites, so all sprites
		            // advance against the same timestamp.
		            m_lTimer = System.currentTimeMillis();
		            
					canvas = m_SurfaceHolder.lockCanvas(null);
					
					// Synchronize the work
		            synchronized (m_SurfaceHolder) 
		            {
		            	m_SurfaceView.updateSprites(m_lTimer);
		            	m_SurfaceView.onDraw(canvas);
		            }
				}
				finally
				{
					// Do this in a finally so that if an exception is thrown
		            // during the above, we don't leave the Surface in an
		            // inconsistent state
					if (canvas != null)
					{
			            // Only unlock when lockCanvas actually returned a canvas, because a null
			            // canvas was never locked.
			            m_SurfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
			else
			{
				synchronized (this)
				{
					try 
					{
						// Re-check under the lock so a draw() or shutdown() issued just before is not missed
						if (!m_bDraw && !m_bShutDown)
						{
							// Releases this object's lock while waiting. Only draw() or shutdown()
							// wakes it, and an interrupt just sends it back to the loop check.
							wait();
						}
					}
					catch (InterruptedException e) 
					{
					}
				}
			}
		}
	}
	
	/**
	 * Stops the thread from running - sets the shutdown flag to true.
	 */
	public synchronized void shutdown()
	{
		m_bShutDown = true;
		// Wakes a waiting run loop so it sees the flag and exits. A frame already being drawn
		// finishes first.
		notifyAll();
	}
	
	/**
	 * Tells the thread to lock the canvas, update and draw all the sprites and release lock on the canvas
	 */
	public synchronized void draw()
	{
		m_bDraw = true;
		// Wakes the render loop if it is waiting; if it is busy, it sees the flag on its next
		// pass.
		notify();
	}

}
