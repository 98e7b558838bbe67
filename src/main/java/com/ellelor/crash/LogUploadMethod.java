package com.ellelor.crash; public class LogUploadMethod { }
