package com.ellelor.db.bean;

public class AMType {
}
