// Stand-in for the Wi-Fi set-up library's module record (com.example.smartlinklib): the app only
// names the type in its connect callback.
package com.example.smartlinklib;

public class ModuleInfo {
}
