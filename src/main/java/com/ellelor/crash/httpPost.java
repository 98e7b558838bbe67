package com.ellelor.crash; public class httpPost { }
