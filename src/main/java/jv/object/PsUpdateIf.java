package jv.object;

/**
* Interface of objects which are told of changes.
*/
public interface PsUpdateIf {
	/** Handle a change sent by the given event object, return true if handled. */
	boolean update(Object event);
}
