package com.ellelor.cloud.tools.eu; public class SSLCustomSocketFactory { }
