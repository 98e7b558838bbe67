package com.ellelor.cloud.tools; public class CommCloudWTV5 { }
