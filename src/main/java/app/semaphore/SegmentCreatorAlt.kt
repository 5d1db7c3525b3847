package app.semaphore

/**
 * Same arguments as SegmentCreator: id, prev, and a constant 0.
 */
object SegmentCreatorAlt: (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
