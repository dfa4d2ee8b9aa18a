package timing

interface TimeSource
