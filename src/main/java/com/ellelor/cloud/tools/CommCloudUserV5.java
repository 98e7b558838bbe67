package com.ellelor.cloud.tools; public class CommCloudUserV5 { }
