package com.dorratia.thefallingkidgames.Helpers;

public abstract class Helpers {
	public static final String rateUsUrl = "https://play.google.com/store/apps/details?id=com.dorratia.thefallingkidgames";
	public static final int playerPositionPerCent = 35;
	/**
	 * Speeds per level (Beg, Pro, Inh) and size bracket. In every bracket Beg has the highest
	 * value and Inh the lowest. For example, under 480: Beg 2, Pro 1, Inh 0.5.
	 */
	public static final float velocityBegLessThan480 = 2;
	public static final float velocityBegLessThan720 = 3;
	public static final float velocityBegLessThan1024 = 4;
	public static final float velocityBegMoreThan1024 = 5;
	public static final float velocityProLessThan480 = 1;
	public static final float velocityProLessThan720 = 2;
	public static final float velocityProLessThan1024 = 3;
	public static final float velocityProMoreThan1024 = 4;
	public static final float velocityInhLessThan480 = 0.5f;
	public static final float velocityInhLessThan720 = 1;
	public static final float velocityInhLessThan1024 = 2;
	public static final float velocityInhMoreThan1024 = 3;

	/**
	 * Shared mutable flag, true by default.
	 */
	public static boolean soundIsOn = true;
}
