// Stands in for the embedded ad SDK's class c.ak: an ad's display config.
package com.dallazo.activity.c;

public class ak {
}
