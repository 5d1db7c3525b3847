/*
 * Holds a stack trace and a start time that is set at construction and can be reset.
 */
package app.task

class TaskTrace(val trace: String) {
    var startTime = System.currentTimeMillis()
}
