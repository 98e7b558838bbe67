package com.ellelor.cloud.tools; public class CommCloudAMV5 { }
