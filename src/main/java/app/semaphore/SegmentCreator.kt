package app.semaphore

/**
 * Builds a segment linked to prev, always passing 0 as the third argument.
 */
object SegmentCreator: (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
