/*
 * Applies a boolean to a menu item's visibility each time it is invoked, as a two-argument suspend
 * lambda whose first argument is the value. create copies the menu item into a new instance and
 * stores the value in its visible field. invokeSuspend then passes that field to setVisible.
 */
package app.crop;

import android.view.MenuItem;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuItemVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public boolean visible;
	public final MenuItem menuItem;

	public MenuItemVisibilityAction(MenuItem item, Continuation completion) {
		super(2, completion);
		this.menuItem = item;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		MenuItemVisibilityAction action = new MenuItemVisibilityAction(this.menuItem, completion);
		// The value must be a Boolean; any other type throws ClassCastException, and null throws
		// on unboxing.
		action.visible = (Boolean)value;
		return action;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		Boolean visible = (Boolean)value;
		MenuItemVisibilityAction action = (MenuItemVisibilityAction)this.create(visible, (Continuation)completion);
		action.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure($result);
		boolean visible = this.visible;
		this.menuItem.setVisible(visible);
		return Unit.INSTANCE;
	}
}
