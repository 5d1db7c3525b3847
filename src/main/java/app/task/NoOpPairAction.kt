/*
 * A two-string callback that ignores both arguments and returns Unit.
 */
package app.task

object NoOpPairAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
