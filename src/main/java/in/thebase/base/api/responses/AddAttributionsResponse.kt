/*
 * Response type that adds no fields to ResponseBase2.
 */
package `in`.thebase.base.api.responses

import `in`.thebase.base.api.ResponseBase2

class AddAttributionsResponse : ResponseBase2()
