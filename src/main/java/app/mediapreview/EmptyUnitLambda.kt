/*
 * Singleton no-argument function that does nothing and returns Unit.
 */
package app.mediapreview

object EmptyUnitLambda : Function0<Unit>
{
    override fun invoke(){}
}
