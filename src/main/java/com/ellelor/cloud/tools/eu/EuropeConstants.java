/*
 * Holds fixed endpoint URLs for the OTP, certificate, login, logout and login-check services, plus
 * mutable static flags and base addresses that any code can read or change at runtime.
 */
package com.ellelor.cloud.tools.eu;

public class EuropeConstants {
	public static final String GETOTP = "https://requestcert.vendor.example/api5/FirstConnection.asmx/FirstConnection";
	public static final String CREATE03CERTIFICATE = "https://cert.partner.example/restgetcertificate.php";

	public static boolean UserOnline = false;
	public static int serviceHostFlag = 2;
	public static boolean isEuropeHost = true;
	/**
	 * These base addresses are not final. The fixed endpoint URLs below spell out their host in
	 * full and do not derive from these fields.
	 */
	public static String PublicAddress = "https://apipublic.vendor.example";
	public static String PrivateAddress = "https://api.vendor.example";

	public static final String USERLOGIN = "https://api.vendor.example/authenticationids/restloginservice.php";
	public static final String USERSINGOUT = "https://api.vendor.example/authenticationids/restlogoffservice.php";
	public static final String USERVERIFYLOGIN = "https://api.vendor.example/authenticationids/restisloggedservice.php";
}
