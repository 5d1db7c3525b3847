package app.semaphore
