package com.ellelor.device.add;
