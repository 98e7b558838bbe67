package com.ellelor.crash; public class httpsPost { }
