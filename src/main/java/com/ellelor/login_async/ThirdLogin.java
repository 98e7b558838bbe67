package com.ellelor.login_async; public class ThirdLogin { }
