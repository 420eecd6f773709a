package unnamed

import java.text.SimpleDateFormat

/** The inspector's clear button: clears the radio log on the log tab, the event store on the event tab. */
class InspectorClearAction(private val onClearLog: () -> Any?, private val onClearEvents: () -> Any?, private val selectedTab: ee0) : () -> Any? {
    override fun invoke(): Any? = if (selectedTab.getValue() == true) onClearEvents.invoke() else onClearLog.invoke()
}

/** A tab of the inspector: selects it (false the radio log, true the event store). */
class InspectorTabAction(private val tab: Boolean, private val selectedTab: ee0) : () -> Any? {
    override fun invoke(): Any {
        selectedTab.setValue(tab)
        return Unit
    }
}

/** The clear button's label, which names what the selected tab clears. */
class InspectorClearLabel(private val selectedTab: ee0, private val id: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val label = if (selectedTab.getValue() == true) "Clear events" else "Clear log"
        k51.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131070)
        return Unit
    }
}

/** An inspector list's items: the radio log's lines (variant 0) or the stored events (1), one row each. */
class InspectorListItems(private val variant: Int, private val store: ConnectionState, private val timeFormat: SimpleDateFormat) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val items = if (variant == 0) store.log else store.events
        (value as LazyListScope).items(items.size, null, null, EventLogLambda(items, timeFormat, variant))
        return Unit
    }
}
