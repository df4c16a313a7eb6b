/*
 * Subclass of ItemSpacer fixed to the argument 5, against 4 in ItemSpacerSmall.
 */
package app.orderhistory.detail

class ItemSpacerLarge: ItemSpacer(5)
