package com.ellelor.cloud.tools; public class CommCloudHS6 { }
