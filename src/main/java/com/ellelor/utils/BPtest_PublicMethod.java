package com.ellelor.utils;

public class BPtest_PublicMethod {
}
