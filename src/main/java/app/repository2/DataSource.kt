package app.repository2

/**
 * The file download source as the graph hands it out (implemented by LocalDataSource, which holds
 * the API service and the file cache).
 */
interface DataSource
