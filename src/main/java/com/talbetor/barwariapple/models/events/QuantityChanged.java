/*
 * Holds no data; its type alone signals that a quantity changed.
 */
package com.talbetor.barwariapple.models.events;

public class QuantityChanged {
}
