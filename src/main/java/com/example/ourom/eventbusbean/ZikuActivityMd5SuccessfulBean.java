/*
 * Empty class with no members; only its type tells receivers anything.
 */
package com.example.ourom.eventbusbean;

public class ZikuActivityMd5SuccessfulBean {
}
