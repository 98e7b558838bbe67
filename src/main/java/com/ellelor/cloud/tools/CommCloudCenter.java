package com.ellelor.cloud.tools; public class CommCloudCenter { }
