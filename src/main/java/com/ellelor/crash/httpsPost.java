package com.ellelor.crash;

/**
 * The official build's post: the same form post, made to an https:// host, whose certificate the
 * system's trusted authorities check (HttpURLConnection opens the TLS connection for such a URL).
 */
public class httpsPost extends httpPost {
}
