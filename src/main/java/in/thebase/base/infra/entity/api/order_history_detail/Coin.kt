/*
 * Coin has no properties, so it carries no data beyond its type.
 */
package `in`.thebase.base.infra.entity.api.order_history_detail

class Coin
