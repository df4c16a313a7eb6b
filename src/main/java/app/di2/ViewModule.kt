/*
 * Memberless argument type for ActivityComponent.createViewInjector; it holds no state.
 */
package app.di2

class ViewModule
