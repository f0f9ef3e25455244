package com.core.corelibrary_v2.bean;

/**
 * Stand-in for the ad SDK's event: posted on EventBus's default bus to close every page.
 */
public class FinishEvent {
}
