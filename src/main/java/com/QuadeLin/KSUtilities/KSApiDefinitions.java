/*
 * Integer constants shared by the utilities: result codes, where 0 means success and each other
 * value names a kind of failure, plus state values. Other classes import them statically.
 */
package com.QuadeLin.KSUtilities;

public class KSApiDefinitions
{
	public static final int KS_ERROR_SUCCESS				= 0;
	public static final int KS_ERROR_FAIL					= 1;
	public static final int KS_ERROR_NOT_INITIALIZED		= 2;
	public static final int KS_ERROR_ALREADY_INITIALIZED	= 3;
	public static final int KS_ERROR_INVALID_INPUT			= 4;
	public static final int KS_ERROR_NOT_IMPLEMENTED		= 5;
	public static final int KS_ERROR_NOT_STARTED			= 6;
	public static final int KS_ERROR_ALREADY_STARTED		= 7;
	
	/**
	 * State values are a separate set from the result codes, so 0 here means READY, not success.
	 */
	public static final int STATE_READY		= 0;
	public static final int STATE_NOT_READY	= 1;
	public static final int STATE_RUNNING	= 2;
}
