/* Stand-in for the Umeng social SDK (old 4.x API of the older screens; not served): sign-in through it is not available here. */
package com.umeng.socialize.bean;

public class CustomPlatform {
}
