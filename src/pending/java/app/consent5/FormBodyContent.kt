/*
 * Packs the arguments of one form-body composable call into a two-argument function object, so it
 * can be invoked later with a composer and an int. The constructor used fixes kind: the
 * PatientData and ConsentForm overload sets 0, and the String overload sets 1. Several fields hold
 * different types depending on kind, and render casts them back before forwarding everything to
 * ConsentWidgets.consentFormBody or FormWidgets.formBody. Only flags and changed pass through
 * ChangedFlags.update; changed2 is forwarded as stored.
 */
package app.consent5

import consentui.ConsentWidgets
import kotlin.jvm.internal.Lambda
import app.concurrency.m_2
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import app.concurrency.ChangedFlags
import widgets.FormWidgets
import ui.alignment.p_2

/** Recomposes the consent form body (kind 0) or the generic form body (kind 1). */
class FormBodyContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor and read by both render and invoke; any value other than 0 takes
     * the String branch.
     */
    @JvmField val kind: Int
    @JvmField val modifier: p_2?
    @JvmField val primary: Any?
    @JvmField val items: List<*>?
    @JvmField val tags: List<*>?
    @JvmField val formOrList: Any?
    @JvmField val mapOrForm: Any?
    @JvmField val isExpanded: Boolean
    /**
     * Holds a List for kind 1 but a Function1 for kind 0. primary, formOrList and mapOrForm are
     * shared across kinds in the same way, so each value must match the kind or the casts in
     * render fail.
     */
    @JvmField val extraList: Any?
    @JvmField val onAction: Function2<*, *, *>?
    @JvmField val onChange: Function1<*, *>?
    @JvmField val onCancel: Function0<*>?
    @JvmField val flags: Int
    @JvmField val changed: Int
    @JvmField val changed2: Int

    constructor(
        modifier: p_2?,
        primary: String?,
        items: List<*>?,
        tags: List<*>?,
        formOrList: List<*>?,
        mapOrForm: Map<*, *>?,
        isExpanded: Boolean,
        extraList: List<*>?,
        onAction: Function2<*, *, *>?,
        onChange: Function1<*, *>?,
        onCancel: Function0<*>?,
        flags: Int,
        changed: Int,
        changed2: Int,
    ) : super(2) {
        kind = 1
        this.modifier = modifier
        this.primary = primary
        this.items = items
        this.tags = tags
        this.formOrList = formOrList
        this.mapOrForm = mapOrForm
        this.isExpanded = isExpanded
        this.extraList = extraList
        this.onAction = onAction
        this.onChange = onChange
        this.onCancel = onCancel
        this.flags = flags
        this.changed = changed
        this.changed2 = changed2
    }

    /**
     * Parameter order differs from the kind-1 constructor, so positional callers must follow this
     * order and not the field order.
     */
    constructor(
        modifier: p_2?,
        items: List<*>?,
        isExpanded: Boolean,
        primary: PatientData?,
        formOrList: ConsentForm?,
        tags: List<*>?,
        onChange: Function1<*, *>?,
        mapOrForm: Function1<*, *>?,
        extraList: Function1<*, *>?,
        onAction: Function2<*, *, *>?,
        onCancel: Function0<*>?,
        flags: Int,
        changed: Int,
        changed2: Int,
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.items = items
        this.isExpanded = isExpanded
        this.primary = primary
        this.formOrList = formOrList
        this.tags = tags
        this.onChange = onChange
        this.mapOrForm = mapOrForm
        this.extraList = extraList
        this.onAction = onAction
        this.onCancel = onCancel
        this.flags = flags
        this.changed = changed
        this.changed2 = changed2
    }

    /**
     * Casts the shared fields back to the types its kind stored, then forwards them together with
     * the composer. The lowest bit of flags is set before ChangedFlags.update.
     */
    fun render(composer: m_2?, force: Int) {
        when (kind) {
            0 -> {
                val patientData = primary as PatientData?
                val form = formOrList as ConsentForm?
                val onFormChange = mapOrForm as Function1<*, *>?
                val onExtraChange = extraList as Function1<*, *>?
                val updatedFlags = ChangedFlags.update(flags or 1)
                val updatedChanged = ChangedFlags.update(this.changed)
                ConsentWidgets.consentFormBody(
                    modifier, items, isExpanded, patientData, form, tags, onChange, onFormChange, onExtraChange,
                    onAction, onCancel, composer, updatedFlags, updatedChanged, changed2,
                )
                return
            }
            else -> {
                val text = primary as String?
                val list = formOrList as List<*>?
                val map = mapOrForm as Map<*, *>?
                val otherList = extraList as List<*>?
                val updatedFlags = ChangedFlags.update(flags or 1)
                val updatedChanged = ChangedFlags.update(this.changed)
                FormWidgets.formBody(
                    modifier, text, items, tags, list, map, isExpanded, otherList, onAction, onChange, onCancel,
                    composer, updatedFlags, updatedChanged, changed2,
                )
                return
            }
        }
    }

    /**
     * p2 must be a Number or the cast throws. Both branches make the same call because render does
     * its own switch on kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                render(p1 as m_2?, (p2 as Number).toInt())
                Unit
            }
            else -> {
                render(p1 as m_2?, (p2 as Number).toInt())
                Unit
            }
        }
    }
}
