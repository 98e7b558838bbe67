package com.ellelor.cloud.tools; public class CommCloudBOV5 { }
