/*
 * Subclass of ItemSpacer fixed to the argument 4, against 5 in ItemSpacerLarge.
 */
package app.orderhistory.detail

class ItemSpacerSmall: ItemSpacer(4)
