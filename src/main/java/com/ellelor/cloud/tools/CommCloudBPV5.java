package com.ellelor.cloud.tools; public class CommCloudBPV5 { }
