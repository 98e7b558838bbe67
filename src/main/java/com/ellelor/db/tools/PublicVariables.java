/*
 * Holds mutable static fields that any class in the process can read and write, so screens can
 * share flags, identifiers and counters without passing them as arguments. Each value lasts until
 * it is reassigned or the process ends, and nothing in this class resets it. A flag left true by
 * one flow is therefore still true for the next.
 */
package com.ellelor.db.tools;

public class PublicVariables {
	
	// 项目中使用的公共变量
	
	public static boolean isstart = false;
	
	/**
	 * Unassigned static booleans start as false, ints as 0 and Strings as null, so the explicit
	 * false initialisers in this group only repeat the defaults.
	 */
	public static boolean isStartDarw=false;
	
	// 表示是否可以绘制
	public static boolean isdraw = false;
	
	public static boolean isdraw1 = false;
	
	// mac地址
	public static String mac;
	
	//传递的deviceType
	public static String deviceType;
	
	/**
	 * DataID and the other String fields start as null and stay null until some caller assigns
	 * them, so readers need a null check before use.
	 */
	public static String DataID;

	public static int ActiveTimes;

	public static int TotalSleep;

	public static int SleepTime;

	public static int TotalTimes;

	/**
	 * Each of the following from and is flags is an independent boolean with no shared setter.
	 * Nothing in this class stops several of them from being true at once, and clearing them is
	 * left to the code that sets them.
	 */
	public static boolean fromDrinks;

	public static boolean fromSeasonings;

	public static boolean fromOils;

	public static boolean fromSnacks;

	public static boolean fromNuts;

	public static boolean fromCereals;

	public static boolean fromBeans;

	public static boolean fromMeats;

	public static boolean fromPoultry;

	public static boolean fromEggs;

	public static boolean fromDairy;

	public static boolean fromSeafood;

	public static boolean fromSoup;

	public static boolean fromFruites;

	public static boolean fromReadtoEat;

	public static boolean fromGrains;

	public static boolean fromSelectSport;

	public static boolean fromOtherSport;

	public static boolean fromCustomSport;

	public static boolean fromCustomFood;

	public static boolean fromFavoriteFood;

	public static boolean fromMealPlan;

	public static boolean fromRecentList;

	public static boolean fromFoodList;
	
	public static boolean fromFavouriteSport;
	
	public static boolean isLunch;

	public static boolean isBreakfast;

	public static boolean isDinner;

	public static boolean isSnack;

	public static boolean fromMealPlan_new_activity;

	public static boolean fromMealPlan_Select_Intake;

	public static boolean isPlanLunch;

	public static boolean isPlanBreakfast;

	public static boolean isPlanDinner;

	public static boolean isPlanSnacks;

	public static boolean isFavorite;

	/**
	 * This int starts at 0 like the counters above, so reading 0 does not show whether it was ever
	 * assigned.
	 */
	public static int amalDataBasePosition;

	public static String MealPlanName;

	public static String MealPlanGroupID;

	public static boolean is12;

	public static boolean isEveryDay;

	public static boolean fromSearchRecentSport;

	public static boolean fromRecentSport;

	public static boolean fromSearchFavoriteFood;

	public static boolean fromSearchSelectFood;

	public static boolean fromSearchRecentFood;

	public static boolean fromSearchSelectSport;

	public static boolean fromSearchFavoriteSport;

	public static boolean fromSearchOtherSport;

	public static boolean fromSearchCustomFood;

	public static boolean fromSearchCustomSport;

	public static boolean fromSearchInFood;

	public static boolean isFoodFavorite;

	public static boolean isCustomFoodAddFavourite;

	public static boolean isCustomAddFavourite;

	public static String hs3DataBaseDataID;
}
