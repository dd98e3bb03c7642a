/*
 * STAND-IN for the ILinxiCarros web service, which can't be reached from here. It is not part of
 * the program's jar: it serves the 25 operations of src/main/wsdl/ILinxiCarros.wsdl as SOAP 1.1
 * (rpc, one string in, one string out) over the JDK's HTTP server, so the generated Axis client
 * talks to it unchanged. Requests and replies are JSON read and written with Gson and the
 * program's own modelo classes. The catalogue (dealers, colours, fuels, ..., leads) comes from
 * dados.json beside this file; ads, images, credentials, transactions and sales are kept in
 * memory while it runs. Start: mvn exec:java [-Dexec.args=<port>] (port 8090 by default).
 */
package org.tempuri;

import br.com.belrelia.itau.modelo.*;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ILinxiCarrosStandIn implements ILinxiCarros {

	/** A dealer of the data file: its CNPJ, id, state and publish plans. */
	static class DadosDealer {
		String CNPJ;
		int DealerID;
		String UF;
		List<Plano> dealerPublishPlans;
	}

	/** The catalogue the service owns, as dados.json holds it. */
	static class Catalogo {
		List<DadosDealer> dealers;
		List<Cor> cores;
		List<Combustivel> combustiveis;
		List<Transmissao> transmissoes;
		List<Acessorio> acessorios;
		List<Marca> marcas;
		List<Modelo> modelos;
		List<Versao> versoes;
		Map<String, Cidade> cidades;
		List<Lead> leads;
	}

	/** A transaction registered by enviaTransacao. */
	static class DadosTransacao {
		String id;
		String CNPJ;
		String cpf;
		String status;
	}

	/** Reply of obtemTransacoes, which has no class of its own in the program. */
	static class RetornoObtemTransacoes extends Retorno {
		List<DadosTransacao> Transacoes;
	}

	private final Gson gson = new Gson();
	private final Catalogo dados;
	private final Map<Integer, Anuncio> anuncios = new LinkedHashMap<>();
	private final Map<String, Credencial> credenciais = new HashMap<>();
	private final Map<String, DadosTransacao> transacoes = new LinkedHashMap<>();
	private final Map<Integer, Venda> vendas = new HashMap<>();
	private int ultimoId = 1000;
	private HttpServer servidor;

	public ILinxiCarrosStandIn() {
		dados = gson.fromJson(new InputStreamReader(getClass().getResourceAsStream("/dados.json"), StandardCharsets.UTF_8),
				Catalogo.class);
	}

	public static void main(String[] args) throws Exception {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		new ILinxiCarrosStandIn().inicia(porta);
		System.out.println("ILinxiCarros stand-in em http://localhost:" + porta + "/soap/ILinxiCarros");
	}

	/** Serves the operations at /soap/ILinxiCarros on the port until para is called. */
	public void inicia(int porta) throws Exception {
		servidor = HttpServer.create(new InetSocketAddress(porta), 0);
		servidor.createContext("/soap/ILinxiCarros", this::atende);
		servidor.start();
	}

	public void para() {
		servidor.stop(0);
	}

	/** Reads the rpc element of the envelope, calls the method of that name, writes its reply. */
	private void atende(HttpExchange troca) throws java.io.IOException {
		String resposta;
		int codigoHttp = 200;
		try {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			fabrica.setNamespaceAware(true);
			Element corpo = (Element) fabrica.newDocumentBuilder().parse(troca.getRequestBody())
					.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
			Element chamada = primeiroElemento(corpo);
			Element parametro = primeiroElemento(chamada);
			String operacao = chamada.getLocalName();
			String retorno = (String) ILinxiCarros.class.getMethod(operacao, String.class)
					.invoke(this, parametro == null ? "" : parametro.getTextContent());
			resposta = "<ns1:" + operacao + "Response soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
					+ " xmlns:ns1=\"http://tempuri.org/\"><return xsi:type=\"xsd:string\">" + escapa(retorno)
					+ "</return></ns1:" + operacao + "Response>";
		} catch (Exception e) {
			codigoHttp = 500;
			resposta = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escapa(String.valueOf(e))
					+ "</faultstring></soapenv:Fault>";
		}
		byte[] saida = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope"
				+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<soapenv:Body>" + resposta + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		troca.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		troca.sendResponseHeaders(codigoHttp, saida.length);
		try (OutputStream os = troca.getResponseBody()) {
			os.write(saida);
		}
	}

	private static Element primeiroElemento(Node pai) {
		for (Node n = pai.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	private static String escapa(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- JSON helpers ----

	/** The request as the given class, or null when it can't be parsed. */
	private <T> T le(String json, Class<T> classe) {
		try {
			return gson.fromJson(json, classe);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private String responde(Retorno retorno, int codigo, String descricao) {
		Status status = new Status();
		status.setCodigo(codigo);
		status.setDescricao(descricao);
		retorno.setStatus(status);
		return gson.toJson(retorno);
	}

	private String ok(Retorno retorno) {
		return responde(retorno, 0, "Ok");
	}

	private String erro(int codigo, String descricao) {
		return responde(new Retorno(), codigo, descricao);
	}

	private static final String INVALIDA = "Requisicao invalida";
	private static final String CNPJ_DESCONHECIDO = "CNPJ nao cadastrado";

	/** The dealer of the CNPJ, or null. */
	private DadosDealer dealer(String cnpj) {
		for (DadosDealer d : dados.dealers)
			if (d.CNPJ.equals(cnpj))
				return d;
		return null;
	}

	private DadosDealer dealerPorId(int dealerId) {
		for (DadosDealer d : dados.dealers)
			if (d.DealerID == dealerId)
				return d;
		return null;
	}

	// ---- catalogue ----

	@Override
	public String obtemCores(String json) {
		EnvioCnpj envio = le(json, EnvioCnpj.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemCores retorno = new RetornoObtemCores();
		retorno.setCores(dados.cores);
		return ok(retorno);
	}

	@Override
	public String obtemCombustiveis(String json) {
		EnvioCnpj envio = le(json, EnvioCnpj.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemCombustiveis retorno = new RetornoObtemCombustiveis();
		retorno.setCombustiveis(dados.combustiveis);
		return ok(retorno);
	}

	@Override
	public String obtemTransmissoes(String json) {
		EnvioCnpj envio = le(json, EnvioCnpj.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemTransmissoes retorno = new RetornoObtemTransmissoes();
		retorno.setTransmissoes(dados.transmissoes);
		return ok(retorno);
	}

	@Override
	public String obtemAcessorios(String json) {
		EnvioCnpjSegmento envio = le(json, EnvioCnpjSegmento.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemAcessorios retorno = new RetornoObtemAcessorios();
		retorno.setAcessorios(dados.acessorios);
		return ok(retorno);
	}

	@Override
	public String obtemMarcas(String json) {
		EnvioCnpjSegmento envio = le(json, EnvioCnpjSegmento.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemMarcas retorno = new RetornoObtemMarcas();
		retorno.setMarcas(dados.marcas);
		return ok(retorno);
	}

	@Override
	public String obtemModelos(String json) {
		EnvioCnpjSegmento envio = le(json, EnvioCnpjSegmento.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemModelos retorno = new RetornoObtemModelos();
		retorno.setModelos(dados.modelos);
		return ok(retorno);
	}

	/** The versions of MarcaID; a brand with none gets code 0 and no list. */
	@Override
	public String obtemVersoes(String json) {
		EnvioObtemVersoes envio = le(json, EnvioObtemVersoes.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		List<Versao> versoes = dados.versoes.stream().filter(v -> v.getMarcaId() == envio.getMarcaID())
				.collect(Collectors.toList());
		RetornoObtemVersoes retorno = new RetornoObtemVersoes();
		retorno.setVersoes(versoes.isEmpty() ? null : versoes);
		return ok(retorno);
	}

	@Override
	public String obtemCidade(String json) {
		EnvioObtemCidade envio = le(json, EnvioObtemCidade.class);
		if (envio == null) return erro(1, INVALIDA);
		Cidade cidade = dados.cidades.get(String.valueOf(envio.getCidadeID()));
		if (cidade == null) return erro(3, "Cidade nao encontrada: " + envio.getCidadeID());
		RetornoObtemCidade retorno = new RetornoObtemCidade();
		retorno.setCidade(cidade);
		return ok(retorno);
	}

	@Override
	public String obtemDealers(String json) {
		EnvioCnpj envio = le(json, EnvioCnpj.class);
		if (envio == null) return erro(1, INVALIDA);
		List<Dealer> dealers = new ArrayList<>();
		for (DadosDealer d : dados.dealers)
			if (d.CNPJ.equals(envio.getCNPJ())) {
				Dealer dealer = new Dealer();
				dealer.setDealerPublishPlans(d.dealerPublishPlans);
				dealers.add(dealer);
			}
		if (dealers.isEmpty()) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemDealers retorno = new RetornoObtemDealers();
		retorno.setDealers(dealers);
		return ok(retorno);
	}

	/** Count, minimum, maximum and mean price of the stored ads of a version and model year. */
	@Override
	public String obtemEstatisticaPrecos(String json) {
		EnvioObtemPrecos envio = le(json, EnvioObtemPrecos.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Versao versao = dados.versoes.stream().filter(v -> v.getId() == envio.getVersaoID()).findFirst().orElse(null);
		if (versao == null) return erro(3, "Versao nao encontrada: " + envio.getVersaoID());
		List<Anuncio> doAno = anuncios.values().stream()
				.filter(a -> a.getTrimId() == envio.getVersaoID() && a.getModelYear() == envio.getAno())
				.collect(Collectors.toList());
		List<Anuncio> daUf = doAno.stream().filter(a -> {
			DadosDealer d = dealerPorId(a.getDealerId());
			return d != null && d.UF.equals(envio.getUF());
		}).collect(Collectors.toList());
		Preco preco = new Preco();
		preco.setVersaoId(versao.getId());
		preco.setAnoModelo(envio.getAno());
		preco.setUfId(envio.getUF());
		preco.setZeroKm(envio.getKm() == 0);
		preco.setPrecoFipe(versao.getPrecoZeroKm());
		preco.setCotacaoBrasil(cotacao(doAno, versao, envio.getAno(), null));
		preco.setCotacaoUF(cotacao(daUf, versao, envio.getAno(), envio.getUF()));
		RetornoObtemPrecos retorno = new RetornoObtemPrecos();
		retorno.setPrecos(preco);
		return ok(retorno);
	}

	private static PrecoUf cotacao(List<Anuncio> lista, Versao versao, int ano, String uf) {
		DoubleSummaryStatistics estatistica = lista.stream().mapToDouble(Anuncio::getPrice).summaryStatistics();
		PrecoUf cotacao = new PrecoUf();
		cotacao.setVersaoId(versao.getId());
		cotacao.setUfId(uf);
		cotacao.setAnoModelo(ano);
		cotacao.setPrecoFipe(versao.getPrecoZeroKm());
		cotacao.setTotalAnuncios(lista.size());
		cotacao.setPrecoMinimo(lista.isEmpty() ? 0 : estatistica.getMin());
		cotacao.setPrecoMaximo(lista.isEmpty() ? 0 : estatistica.getMax());
		cotacao.setPrecoMedio(estatistica.getAverage());
		cotacao.setHasMassaCritica(!lista.isEmpty());
		return cotacao;
	}

	// ---- ads and images ----

	/** Fills what the service owns in each publish from the dealer's plan of that id. */
	private static void preenchePublicacoes(Anuncio anuncio, DadosDealer dealer) {
		if (anuncio.getPublishes() == null)
			return;
		for (Publish p : anuncio.getPublishes()) {
			Plano plano = dealer.dealerPublishPlans.stream().filter(pl -> pl.getId() == p.getPlanId()).findFirst()
					.orElse(new Plano());
			p.setPublishProviderId(plano.getPublishProviderId());
			p.setZeroKm(plano.isZeroKm());
		}
	}

	@Override
	public String enviaAnuncio(String json) {
		EnvioAnuncio envio = le(json, EnvioAnuncio.class);
		if (envio == null || envio.getAnuncio() == null) return erro(1, INVALIDA);
		DadosDealer dealer = dealer(envio.getCNPJ());
		if (dealer == null) return erro(2, CNPJ_DESCONHECIDO);
		Anuncio anuncio = envio.getAnuncio();
		int id = ++ultimoId;
		String agora = String.valueOf(System.currentTimeMillis());
		anuncio.setId(id);
		anuncio.setDealerId(envio.getDealerID());
		anuncio.setCreationDate(agora);
		anuncio.setLastUpdate(agora);
		anuncio.setPhotosids(new ArrayList<>());
		preenchePublicacoes(anuncio, dealer);
		anuncios.put(id, anuncio);
		RetornoEnviaAnuncio retorno = new RetornoEnviaAnuncio();
		retorno.setRetorno(String.valueOf(id));
		return ok(retorno);
	}

	@Override
	public String atualizaAnuncio(String json) {
		EnvioAnuncio envio = le(json, EnvioAnuncio.class);
		if (envio == null || envio.getAnuncio() == null) return erro(1, INVALIDA);
		DadosDealer dealer = dealer(envio.getCNPJ());
		if (dealer == null) return erro(2, CNPJ_DESCONHECIDO);
		Anuncio anuncio = envio.getAnuncio();
		Anuncio antigo = anuncios.get(anuncio.getId());
		if (antigo == null) return erro(4, "Anuncio nao encontrado: " + anuncio.getId());
		anuncio.setDealerId(antigo.getDealerId());
		anuncio.setCreationDate(antigo.getCreationDate());
		anuncio.setLastUpdate(String.valueOf(System.currentTimeMillis()));
		anuncio.setPhotosids(antigo.getPhotosids());
		preenchePublicacoes(anuncio, dealer);
		anuncios.put(anuncio.getId(), anuncio);
		return ok(new Retorno());
	}

	@Override
	public String excluiAnuncio(String json) {
		EnvioExcluiAnuncio envio = le(json, EnvioExcluiAnuncio.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		if (anuncios.remove(envio.getAnuncioID()) == null)
			return erro(4, "Anuncio nao encontrado: " + envio.getAnuncioID());
		return ok(new Retorno());
	}

	@Override
	public String obtemAnuncios(String json) {
		EnvioCnpjDealer envio = le(json, EnvioCnpjDealer.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemAnuncios retorno = new RetornoObtemAnuncios();
		retorno.setAnuncios(anuncios.values().stream().filter(a -> a.getDealerId() == envio.getDealerID())
				.collect(Collectors.toList()));
		return ok(retorno);
	}

	@Override
	public String enviaImagemAnuncio(String json) {
		EnvioImagem envio = le(json, EnvioImagem.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Anuncio anuncio = anuncios.get(envio.getAnuncioID());
		if (anuncio == null) return erro(4, "Anuncio nao encontrado: " + envio.getAnuncioID());
		if (envio.getImagem() == null || envio.getImagem().getConteudo() == null
				|| envio.getImagem().getConteudo().isEmpty())
			return erro(5, "Imagem sem conteudo");
		int id = ++ultimoId;
		anuncio.getPhotosids().add(id);
		RetornoEnviaImagem retorno = new RetornoEnviaImagem();
		retorno.setRetorno(String.valueOf(id));
		return ok(retorno);
	}

	@Override
	public String excluiImagemAnuncio(String json) {
		EnvioExcluiImagem envio = le(json, EnvioExcluiImagem.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Anuncio anuncio = anuncios.get(envio.getAnuncioID());
		if (anuncio == null) return erro(4, "Anuncio nao encontrado: " + envio.getAnuncioID());
		if (!anuncio.getPhotosids().remove(Integer.valueOf(envio.getImagemID())))
			return erro(6, "Imagem nao encontrada: " + envio.getImagemID());
		return ok(new Retorno());
	}

	/** Ordem lists the ad's image ids joined by "_"; they must be exactly the ad's images. */
	@Override
	public String ordenaImagensAnuncio(String json) {
		EnvioOrdenaImagens envio = le(json, EnvioOrdenaImagens.class);
		if (envio == null || envio.getOrdem() == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Anuncio anuncio = anuncios.get(envio.getAnuncioID());
		if (anuncio == null) return erro(4, "Anuncio nao encontrado: " + envio.getAnuncioID());
		List<Integer> ordem = new ArrayList<>();
		try {
			for (String id : envio.getOrdem().split("_"))
				ordem.add(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			return erro(1, INVALIDA);
		}
		if (ordem.size() != anuncio.getPhotosids().size() || !new HashSet<>(ordem).equals(new HashSet<>(anuncio.getPhotosids())))
			return erro(6, "A ordem nao corresponde as imagens do anuncio");
		anuncio.setPhotosids(ordem);
		return ok(new Retorno());
	}

	// ---- leads ----

	private String leads(String cnpj, int dealerId, long desde) {
		if (dealer(cnpj) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemLeads retorno = new RetornoObtemLeads();
		retorno.setLeads(dados.leads.stream().filter(l -> l.getAnuncianteId() == dealerId
				&& Long.parseLong(l.getDataUltimaInteracao()) >= desde).collect(Collectors.toList()));
		return ok(retorno);
	}

	@Override
	public String obtemLeads(String json) {
		EnvioCnpjDealer envio = le(json, EnvioCnpjDealer.class);
		if (envio == null) return erro(1, INVALIDA);
		return leads(envio.getCNPJ(), envio.getDealerID(), Long.MIN_VALUE);
	}

	/** Only the leads whose last interaction is at or after DataInicio (yyyyMMddHHmmss). */
	@Override
	public String obtemLeadsData(String json) {
		EnvioObtemLeadsDesde envio = le(json, EnvioObtemLeadsDesde.class);
		if (envio == null || envio.getDataInicio() == null) return erro(1, INVALIDA);
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMddHHmmss");
		formato.setLenient(false);
		try {
			return leads(envio.getCNPJ(), envio.getDealerID(), formato.parse(envio.getDataInicio()).getTime());
		} catch (java.text.ParseException e) {
			return erro(1, "DataInicio invalida: " + envio.getDataInicio());
		}
	}

	// ---- credentials, transactions and sales ----

	@Override
	public String enviaCredencial(String json) {
		EnvioCredenciais envio = le(json, EnvioCredenciais.class);
		if (envio == null || envio.getCredenciais() == null) return erro(1, INVALIDA);
		Credencial credencial = envio.getCredenciais();
		if (dealer(credencial.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		if (vazio(credencial.getIDCliente()) || vazio(credencial.getSecret()))
			return erro(7, "Credencial sem ID do cliente ou secret");
		credenciais.put(credencial.getCNPJ(), credencial);
		return ok(new Retorno());
	}

	private static boolean vazio(String texto) {
		return texto == null || texto.trim().isEmpty();
	}

	@Override
	public String enviaTransacao(String json) {
		EnvioTransacao envio = le(json, EnvioTransacao.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Transacao transacao = envio.getTransacao();
		if (transacao == null || transacao.getClient() == null || vazio(transacao.getClient().getCpf()))
			return erro(8, "Transacao sem CPF do cliente");
		DadosTransacao dadosTransacao = new DadosTransacao();
		dadosTransacao.id = String.valueOf(++ultimoId);
		dadosTransacao.CNPJ = envio.getCNPJ();
		dadosTransacao.cpf = transacao.getClient().getCpf();
		dadosTransacao.status = "EM_ANALISE";
		transacoes.put(dadosTransacao.id, dadosTransacao);
		RetornoTransacao registrada = new RetornoTransacao();
		registrada.setId(dadosTransacao.id);
		RetornoEnviaTransacao retorno = new RetornoEnviaTransacao();
		retorno.setRetorno(registrada);
		return ok(retorno);
	}

	@Override
	public String obtemTransacoes(String json) {
		EnvioCnpj envio = le(json, EnvioCnpj.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		RetornoObtemTransacoes retorno = new RetornoObtemTransacoes();
		retorno.Transacoes = transacoes.values().stream().filter(t -> t.CNPJ.equals(envio.getCNPJ()))
				.collect(Collectors.toList());
		return ok(retorno);
	}

	@Override
	public String analiseTransacao(String json) {
		EnvioObtemAnalise envio = le(json, EnvioObtemAnalise.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		DadosTransacao transacao = transacoes.get(envio.getTransacaoID());
		if (transacao == null) return erro(9, "Transacao nao encontrada: " + envio.getTransacaoID());
		RetornoAnalise analise = new RetornoAnalise();
		analise.setBank(envio.getBanco());
		analise.setBankTransactionId(transacao.id);
		analise.setStatus(transacao.status);
		RetornoObtemAnalise retorno = new RetornoObtemAnalise();
		retorno.setRetorno(analise);
		return ok(retorno);
	}

	@Override
	public String informaVenda(String json) {
		EnvioVenda envio = le(json, EnvioVenda.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		Venda venda = envio.getVenda();
		if (venda == null || venda.getVeiculo() == null || vazio(venda.getVeiculo().getChassi()))
			return erro(10, "Venda sem chassi");
		int id = ++ultimoId;
		vendas.put(id, venda);
		RetornoEnviaVenda retorno = new RetornoEnviaVenda();
		retorno.setOperacaoId(id);
		return ok(retorno);
	}

	@Override
	public String cancelaVenda(String json) {
		EnvioCancelamentoVenda envio = le(json, EnvioCancelamentoVenda.class);
		if (envio == null) return erro(1, INVALIDA);
		if (dealer(envio.getCNPJ()) == null) return erro(2, CNPJ_DESCONHECIDO);
		if (vendas.remove(envio.getOperacaoId()) == null)
			return erro(11, "Operacao nao encontrada: " + envio.getOperacaoId());
		return ok(new Retorno());
	}
}
