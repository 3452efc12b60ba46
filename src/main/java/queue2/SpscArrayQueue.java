package queue2;

import io.reactivex.rxjava3.operators.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A single-producer single-consumer queue backed by a fixed array whose length is a power of two.
 * 
 * @param <E> the type of elements held in this collection
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E>
{
  public static final Integer LOOKAHEAD_STEP = Integer.getInteger( "jctools.spsc.max.lookahead.step", 4096 );
  public final int mask;
  public final AtomicLong consumerIndex = new AtomicLong();
  public final AtomicLong producerIndex = new AtomicLong();
  public final int lookahead;
  /**
   * Producer index up to which the last look-ahead found the slots free.
   */
  public long producerLimit;

  public SpscArrayQueue( int capacity )
  {
    // Rounds capacity up to a power of two so index & mask wraps, e.g. 100 gives length 128, mask
    // 127.
    super( 1 << 32 - Integer.numberOfLeadingZeros( capacity - 1 ) );
    mask = length() - 1;
    // Uses the requested capacity, not the rounded one, e.g. 100 gives 25; below 4 it is 0.
    lookahead = Math.min( capacity / 4, LOOKAHEAD_STEP.intValue() );
  }

  @Override
  public boolean offer( E value )
  {
    if( null == value )
      throw new NullPointerException( "Null is not a valid element" );

    final long currentProducerIndex = producerIndex.get();
    final int offset = (int) currentProducerIndex & mask;
    // Probes ahead only once past the last limit. A free slot lookahead positions on marks
    // everything up to it free, because the consumer frees slots in order.
    if( currentProducerIndex >= producerLimit )
    {
      final long lookaheadIndex = currentProducerIndex + lookahead;
      if( get( (int) lookaheadIndex & mask ) == null )
      {
        producerLimit = lookaheadIndex;
      }
      else
      {
        // Look-ahead slot busy: the queue is full only if this very slot is still occupied.
        if( get( offset ) != null )
        {
          return false;
        }
      }
    }
    // The slot is written before the index is published.
    lazySet( offset, value );
    producerIndex.lazySet( currentProducerIndex + 1 );
    return true;
  }

  @Override
  public boolean offer( E first, E second )
  {
    return offer( first ) && offer( second );
  }

  @Override
  public void clear()
  {
    // Drains through poll(), so it must run on the consumer thread.
    while( poll() != null || !isEmpty() )
      ;
  }

  @Override
  public E poll()
  {
    final long currentConsumerIndex = consumerIndex.get();
    final int offset = (int) currentConsumerIndex & mask;
    E e = get( offset );
    if( null == e )
      return null;
    // A null slot means empty, so the index only moves after a real element is found.
    consumerIndex.lazySet( currentConsumerIndex + 1 );
    lazySet( offset, null );
    return e;
  }

  @Override
  public boolean isEmpty()
  {
    // Two separate reads; under concurrency the answer may already be stale.
    return producerIndex.get() == consumerIndex.get();
  }
}
