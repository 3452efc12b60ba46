/*
 * Lock-free queue written for one thread calling offer and one calling poll and clear. Producer
 * and consumer each keep their own chunk reference and meet only through the array slots and the
 * two index counters. Every chunk has capacity element slots, addressed by index & mask, plus one
 * trailing slot for the link to the next chunk. isEmpty compares the two counters.
 */
package queue2;

import io.reactivex.rxjava3.operators.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A single-producer single-consumer queue that grows by chaining array chunks of the same size.
 * The last slot of a full chunk links to the next one.
 * 
 * @param <E> the type of elements held in this collection
 */
public final class SpscChunkedQueue<E> implements SimplePlainQueue<E>
{
  /**
   * Upper bound on how far offer probes ahead. It is read once from the system property, with a
   * default of 4096.
   */
  public final static int LOOKAHEAD_STEP = Integer.getInteger( "jctools.spsc.max.lookahead.step", 4096 );

  /**
   * Sentinel the producer leaves in the old chunk; poll detects it by identity.
   */
  public final static Object RESIZE_MARKER = new Object();
  public final AtomicLong producerIndex = new AtomicLong();
  public final AtomicLong consumerIndex = new AtomicLong();

  /**
   * The producer's current chunk; only offer replaces it.
   */
  public AtomicReferenceArray<Object> breadBasket;
  public final int mask;

  public final int lookahead;
  /**
   * The consumer's current chunk; poll moves it to the linked chunk when it meets the marker.
   */
  public AtomicReferenceArray<Object> consumerBuffer;
  /**
   * Equals mask, since every new chunk has the same length as the old one.
   */
  public final int consumerMask;
  /**
   * Producer index below which the producer may write without looking ahead.
   */
  public long producerLimit;

  public SpscChunkedQueue( int capacity )
  {
    // Rounds up to a power of two of at least 8: a capacity of 5 gives 8, and 100 gives 128.
    final int actualCapacity = 1 << 32 - Integer.numberOfLeadingZeros( Math.max( 8, capacity ) - 1 );
    // The extra slot at index actualCapacity holds the link, which index & mask can never reach.
    final AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>( actualCapacity + 1 );
    breadBasket = buffer;
    mask = actualCapacity - 1;
    // For example, 128 slots give a lookahead of 32; larger chunks are capped at LOOKAHEAD_STEP.
    lookahead = Math.min( actualCapacity / 4, LOOKAHEAD_STEP );
    consumerBuffer = buffer;
    consumerMask = mask;
    // In the first chunk the producer writes up to index actualCapacity - 2 without probing; for 8
    // slots that is 6.
    producerLimit = actualCapacity - 2;
    producerIndex.lazySet( 0 );
  }

  @Override
  public boolean offer( E value )
  {
    if( null == value )
      throw new NullPointerException( "Null is not a valid element" );

    AtomicReferenceArray<Object> buffer = breadBasket;

    final long currentProducerIndex = producerIndex.get();
    int offset = (int) currentProducerIndex & mask;
    if( currentProducerIndex < producerLimit )
    {
      // The element is stored before the index moves, so isEmpty never counts a slot that is still
      // unset.
      buffer.lazySet( offset, value );
      producerIndex.lazySet( currentProducerIndex + 1 );
      return true;
    }

    final long lookaheadIndex = currentProducerIndex + lookahead;
    if( buffer.get( (int) lookaheadIndex & mask ) == null )// null ahead means no need to resize
    {
      // Example with 8 slots and a lookahead of 2: at index 6 the probe reads slot 8 & 7 = 0, and
      // if that slot is free the limit becomes 7.
      producerLimit = lookaheadIndex - 1;
      buffer.lazySet( offset, value );
      producerIndex.lazySet( currentProducerIndex + 1 );
      return true;
    }

    // Otherwise only the next slot is checked; if it is free, this one value is written without
    // raising the limit.
    if( buffer.get( (int) ( currentProducerIndex + 1 ) & mask ) == null )
    {
      buffer.lazySet( offset, value );
      producerIndex.lazySet( currentProducerIndex + 1 );
      return true;
    }

    int newBufferLength = buffer.length();
    // The new chunk has the same length as the old one, so the queue grows in chunks, never in
    // chunk size.
    AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>( newBufferLength );
    breadBasket = newBuffer;

    // For example, index 6 with mask 7 gives a limit of 12, so indices 7 to 11 take the fast path
    // in the new chunk.
    producerLimit = currentProducerIndex + mask - 1;

    // Store the value in the new chunk, link it from the old one and leave a marker
    // in the old slot so the consumer follows the link.
    newBuffer.lazySet( offset, value );
    buffer.lazySet( buffer.length() - 1, newBuffer );
    // The marker is stored last, after the value and the link, so a consumer that reads it finds
    // both already set.
    buffer.lazySet( offset, RESIZE_MARKER );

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
    // Drains through poll, so it runs on the consumer side, and stops only once poll returns null
    // and both counters match.
    while( poll() != null || !isEmpty() )
      ;
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public E poll()
  {
    AtomicReferenceArray<Object> buffer = consumerBuffer;

    final long currentConsumerIndex = consumerIndex.get();
    final int offset = (int) currentConsumerIndex & consumerMask;
    Object value = buffer.get( offset );

    final boolean isResizeScheduled = value == RESIZE_MARKER;
    if( value != null && !isResizeScheduled )
    {
      // The slot is nulled so that the producer's probes see it as free.
      buffer.lazySet( offset, null );
      consumerIndex.lazySet( currentConsumerIndex + 1 );
      return (E)value;
    }

    if( isResizeScheduled )
    {
      AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>)buffer.get( buffer.length() - 1 );
      // The link is read and then cleared from the old chunk's trailing slot.
      buffer.lazySet( buffer.length() - 1, null );

      consumerBuffer = nextBuffer;

      // The element sits at the same offset in the new chunk, where offer put it next to the
      // marker.
      value = nextBuffer.get( offset );

      if( value != null )
      {
        nextBuffer.lazySet( offset, null );
        consumerIndex.lazySet( currentConsumerIndex + 1 );
      }

      return (E)value;
    }

    // A null slot means empty, or an element whose store is not yet visible.
    return null;
  }

  @Override
  public boolean isEmpty()
  {
    return producerIndex.get() == consumerIndex.get();
  }
}
