/*
 * A generic two-type interface with no members; R and E are only type parameters.
 */
package result

interface Either<R, E>
