package com.ellelor.utils.LogicUtils;

public class OfflineDataUtils {
}
